package com.dorrotra.android.ui.authentication.create.common

/** Which account is created: a personal one, or one that owns a new team. */
enum class CreateAccountFlowType { CreatePersonalAccount, CreateTeam }
