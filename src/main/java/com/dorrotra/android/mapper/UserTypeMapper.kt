/*
 * Picks the membership label shown beside a user's name from their user type.
 */
package com.dorrotra.android.mapper

import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.user.UserType
import javax.inject.Inject

class UserTypeMapper @Inject constructor() {

    /** The label a user of [userType] carries beside their name. */
    fun toMembership(userType: UserType): Membership = when (userType) {
        UserType.GUEST -> Membership.Guest
        UserType.FEDERATED -> Membership.Federated
        UserType.EXTERNAL -> Membership.External
        UserType.SERVICE -> Membership.Service
        // Regular team roles and users with no type all get no label.
        UserType.STANDARD, UserType.ADMIN, UserType.OWNER, UserType.NONE -> Membership.None
    }
}
