/*
 * Per-client switches for a multi-flavor build. Some checks compare BuildConfig.FLAVOR with a
 * Clients constant, so their answer depends on which product flavor the APK was built from. Others
 * return one fixed value for every flavor. The branch list is delegated to DomainConstants.
 */
package com.prineren.essms.common

import com.prineren.essms.BuildConfig
import com.prineren.essms.modules.login.model.DomainItem
import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import com.prineren.shared.models.SocialItem

object ClientConstants {

    /**
     * Each value must equal a flavor name exactly for the == checks below to match; note that
     * pocDev holds "dev", not "pocDev".
     */
    object Clients {
        const val hubbleAdarsh = "hubbleAdarsh"
        const val kiiT = "kiiT"
        const val stAngelGlobal = "stAngelGlobal"
        const val dpsAmritsar = "dpsAmritsar"
        const val dpsFerozpur = "dpsFerozpur"
        const val dpsSiddharthVihar = "dpsSiddharthVihar"
        const val blsWorldSchool = "blsWorldSchool"
        const val dpws = "dpws"
        const val pocDev = "dev"
        const val surmountGorakhpur = "surmountGorakhpur"
        const val hansrajDilshadGarden = "hansrajDilshadGarden"
        const val hansrajKrishanNagar = "hansrajKrishanNagar"
        const val hes = "hes"
        const val xestEConnect = "xestEConnect"
        const val gdGoenkaRohtak = "gdGoenkaRohtak"
        const val gdGoenkaGlobal = "gdGoenkaGlobal"
        const val ramanLalShorawala = "ramanLalShorawala"
        const val rainbowPublicSchool = "rainbowPublicSchool"
        const val jaipuria = "jaipuria"
        const val stAngleGurugram = "stAngleGurugram"
        const val stAngleRohini = "stAngleRohini"
        const val rawal = "rawal"
        const val prudence = "prudence"
        const val littleOne = "littleOne"
        const val bnps = "bnps"
        const val kps = "kps"
        const val mantora = "mantora"
        const val indianHeritageAgra = "indianHeritageAgra"


    }

    fun showEnquiryView(): Boolean {
        // True only in the xestEConnect flavor; every other flavor gets false.
        if (BuildConfig.FLAVOR == Clients.xestEConnect) return true
        return false
    }

    /**
     * Does not consult FLAVOR and returns whatever list DomainConstants supplies.
     */
    fun getDomains(): List<DomainItem> {
        return DomainConstants.getDomains()
    }

    fun showWelcomeDialog(): Boolean {
        // Only the rainbowPublicSchool flavor shows the welcome dialog.
        if (BuildConfig.FLAVOR == Clients.rainbowPublicSchool) return true
        return false
    }

    fun isAllowedToPayExamFees(): Boolean {
        // Exam-fee payment is enabled only for the stAngleRohini flavor.
        if (BuildConfig.FLAVOR == Clients.stAngleRohini) return true
        return false
    }

    /**
     * Returns true for every flavor; there is no FLAVOR check.
     */
    fun isMarkRequiredInAcademicContent(): Boolean {
        return true
    }

    fun canStudentReplyBackInAcademicContent(): Boolean {
        return true
    }

    /**
     * Null in every build, so callers must handle a missing list of social links.
     */
    val socialLinks : List<SocialItem>?
        get() = null

    val partner: PartnerItem
        get() = PartnerItem.Essms


    /**
     * Sequential for every flavor, as is the fixed payment method below.
     */
    fun getPaymentMode(): PaymentMode {
        return PaymentMode.Sequential
    }

    val paymentMethod : PaymentMethod
        get()=PaymentMethod.AirPay


    fun showBlueBackground(): Boolean {
        // The blue background is limited to the jaipuria flavor.
        if (BuildConfig.FLAVOR == Clients.jaipuria) return true
        return false
    }




}
