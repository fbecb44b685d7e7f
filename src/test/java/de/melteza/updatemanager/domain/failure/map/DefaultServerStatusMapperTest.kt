package de.melteza.updatemanager.domain.failure.map

import de.melteza.updatemanager.data.model.ExternalUpdateInfo
import de.melteza.updatemanager.domain.failure.ExpiredGDataAccountFailure
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultServerStatusMapperTest {

    private val mapper = DefaultServerStatusMapper()

    @Test
    fun acceptedLoginsAreSuccessesAndEveryOtherCodeAFailureCarryingIt() {
        // Valid, expired (5712, 5715) and on-hold accounts are accepted logins.
        listOf(0, 5712, 5715, 5730).forEach {
            assertTrue("$it", mapper.isSuccess(it))
            assertNull("$it", mapper.mapStatus(it))
        }
        listOf(5703, 5724, 5725, -1).forEach {
            assertFalse("$it", mapper.isSuccess(it))
            assertEquals(it, (mapper.mapStatus(it) as InvalidGDataAccountFailure).statusCode)
        }
        assertNull((mapper.mapStatus(null) as InvalidGDataAccountFailure).statusCode)
    }

    @Test
    fun licenceBodiesMapByTheirStatus() {
        val bodyMapper = LicenseBodyMapper(mapper)
        val expired = bodyMapper.mapBody(ExternalUpdateInfo.Response(5728, "2020-01-01", "https://portal", null))
        assertEquals(5728, (expired as ExpiredGDataAccountFailure).statusCode)
        assertEquals("https://portal", expired.manageDevicesUrl)
        assertEquals("Expired", expired.licenseState)
        val refused = bodyMapper.mapBody(ExternalUpdateInfo.Response(5725, null, null, null))
        assertEquals(5725, (refused as InvalidGDataAccountFailure).statusCode)
        assertEquals(5703, (bodyMapper.mapBody(ExternalUpdateInfo.Response(5703, null, null, null))
                as InvalidGDataAccountFailure).statusCode)
    }
}
