/*
 * Stateless singleton object with no members or fields.
 */
package com.dorrotra.crypto.uniffi

object NoPointer
