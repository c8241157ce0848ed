package com.dorrotra.kalium.logic

import com.dorrotra.kalium.logic.feature.auth.PasswordRule as Rule
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordResult
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleResult
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules account creation and the app lock rest on: what a password and a handle must be. */
class AuthRulesTest {

    @Test
    fun aPasswordNamesEachRuleItBreaks() {
        val validate = ValidatePasswordUseCase()
        assertEquals(ValidatePasswordResult.Valid, validate("Frank-Password-1"))
        assertEquals(ValidatePasswordResult.Invalid(setOf(Rule.LENGTH, Rule.UPPERCASE, Rule.SPECIAL_CHARACTER)), validate("abc1"))
        assertEquals(ValidatePasswordResult.Invalid(setOf(Rule.LOWERCASE, Rule.DIGIT)), validate("PASSWORD!"))
    }

    @Test
    fun aHandleIsTwoTo256LowercaseLettersDigitsOrMarks() {
        val validate = ValidateUserHandleUseCase()
        assertEquals(ValidateUserHandleResult.Valid, validate("frank_f.1-x"))
        assertEquals(ValidateUserHandleResult.Invalid.InvalidCharacters, validate("Frank"))
        assertEquals(ValidateUserHandleResult.Invalid.TooShort, validate("f"))
        assertEquals(ValidateUserHandleResult.Invalid.TooLong, validate("f".repeat(257)))
    }
}
