package com.dorrotra.kalium.logic.feature.connection

class ConnectionScope internal constructor() {
    val acceptConnectionRequest: AcceptConnectionRequestUseCase get() = AcceptConnectionRequestUseCase()
    val cancelConnectionRequest: CancelConnectionRequestUseCase get() = CancelConnectionRequestUseCase()
    val ignoreConnectionRequest: IgnoreConnectionRequestUseCase get() = IgnoreConnectionRequestUseCase()
    val sendConnectionRequest: SendConnectionRequestUseCase get() = SendConnectionRequestUseCase()
}
