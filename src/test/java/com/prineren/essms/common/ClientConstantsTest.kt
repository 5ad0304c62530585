/*
 * Pins what ClientConstants answers in the clientCity build flavor: which optional features are
 * on, the partner and payment settings, the absence of social links, and the single branch offered
 * at login.
 */
package com.prineren.essms.common

import com.prineren.essms.BuildConfig
import com.prineren.essms.modules.login.model.DomainItem
import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ClientConstantsTest {

    @Test
    fun switchesAnswerForThisFlavorAndDomainsAreTheBranchList() {
        // The other checks hold only for this flavor, so the flavor is asserted first.
        assertEquals("clientCity", BuildConfig.FLAVOR)
        assertFalse(ClientConstants.showEnquiryView())
        assertFalse(ClientConstants.showWelcomeDialog())
        assertFalse(ClientConstants.isAllowedToPayExamFees())
        assertFalse(ClientConstants.showBlueBackground())
        assertTrue(ClientConstants.isMarkRequiredInAcademicContent())
        assertTrue(ClientConstants.canStudentReplyBackInAcademicContent())
        assertNull(ClientConstants.socialLinks)
        assertEquals(PartnerItem.Essms, ClientConstants.partner)
        assertEquals(PaymentMode.Sequential, ClientConstants.getPaymentMode())
        assertEquals(PaymentMethod.AirPay, ClientConstants.paymentMethod)
        // The only login branch, with the code sent for it.
        assertEquals(listOf(DomainItem("Elmwood Academy", "tihs")), ClientConstants.getDomains())
    }
}
