/*
 * Holds one row pairing a conversation's nullable guest room link with its password-protection
 * flag.
 */
package com.dorrotra.kalium.persistence

public data class GetGuestRoomLinkByConversationId(
  public val guest_room_link: String?,
  public val is_guest_password_protected: Boolean
)
