package com.dorrotra.kalium.logic.data.id

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoQualifiedID
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Converts ids between the logic, the crypto layer and the database. */
class IdMapper {
    fun toCryptoQualifiedIDId(id: QualifiedID): CryptoQualifiedID = CryptoQualifiedID(id.value, id.domain)
}

fun CryptoQualifiedID.toModel(): QualifiedID = QualifiedID(value, domain)
fun CryptoClientId.toModel(): PlainId = PlainId(value)
fun QualifiedIDEntity.toModel(): QualifiedID = QualifiedID(value, domain)
fun QualifiedID.toDao(): QualifiedIDEntity = QualifiedIDEntity(value, domain)

/** The id of this device's client of the account, once it is registered. */
fun interface CurrentClientIdProvider {
    suspend operator fun invoke(): Either<CoreFailure, ClientId>
}
