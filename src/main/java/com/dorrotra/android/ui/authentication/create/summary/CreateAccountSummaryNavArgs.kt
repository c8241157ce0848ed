package com.dorrotra.android.ui.authentication.create.summary

import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType

/** The summary of a created account: which kind it is. */
data class CreateAccountSummaryNavArgs(val flowType: CreateAccountFlowType)
