package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

import kotlinx.datetime.Instant

/**
 * Default mapper that builds a [ConversationDetails] row from the decoded columns.
 */
internal val ConversationDetailsFactory: (QualifiedIDEntity, String?, ConversationEntity.Type, CallEntity.Status?, QualifiedIDEntity?, ConversationEntity.MutedStatus, String?, Instant?, Instant, UserAvailabilityStatusEntity?, UserTypeEntity?, BotIdEntity?, Boolean?, Boolean?, Set<SupportedProtocolEntity>?, ConnectionEntity.State?, QualifiedIDEntity?, QualifiedIDEntity?, Long, Int?, Instant?, MemberEntity.Role?, ConversationEntity.Protocol, ConversationEntity.CipherSuite, Long, String?, Instant, ConversationEntity.GroupState, List<ConversationEntity.Access>, List<ConversationEntity.AccessRole>, String?, Long, String, ConversationEntity.ReceiptMode, Long?, Long?, Boolean, Boolean, Instant?, ConversationEntity.VerificationStatus, ConversationEntity.VerificationStatus, ConversationEntity.LegalHoldStatus, Boolean, ConversationEntity.ChannelAccess?, ConversationEntity.ChannelAddPermission?, QualifiedIDEntity?, Long, Boolean, String?, String?, String?) -> ConversationDetails =
    { p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39, p40, p41, p42, p43, p44, p45, p46, p47, p48, p49, p50, p51 ->
        ConversationDetails(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39, p40, p41, p42, p43, p44, p45, p46, p47, p48, p49, p50, p51)
    }
