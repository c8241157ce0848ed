package com.dorrotra.kalium.persistence

public data class Team(
  public val id: String,
  public val name: String,
  public val icon: String,
)
