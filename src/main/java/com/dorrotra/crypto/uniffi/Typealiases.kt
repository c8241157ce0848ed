package com.dorrotra.crypto.uniffi

/**
 * MLS ciphersuite code (RFC 9420), crossing the FFI as a u16.
 */
public typealias Ciphersuite = UShort

public typealias ConversationId = ByteArray

public typealias ClientId = ByteArray
