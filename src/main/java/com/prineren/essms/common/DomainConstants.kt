/*
 * Holds hard-coded branch lists for each client as DomainItem pairs of display label and code.
 * Only getDomains is public, and it returns one fixed list. Lists with several branches begin with
 * a placeholder entry whose code is an empty string, while lists with a single branch have none.
 */
package com.prineren.essms.common

import com.prineren.essms.modules.login.model.DomainItem

object DomainConstants {

    /**
     * Always returns the one-item Elmwood list and, unlike the ClientConstants flags, never checks
     * BuildConfig.FLAVOR, so another branch list appears only if this call is changed.
     */
    fun getDomains(): List<DomainItem> {
         return getIndianHeritageAgraDomains()
    }

    /**
     * The placeholder makes the list one longer than the branch count: 8 campuses give 9 items,
     * and index 0 yields "" as its code.
     */
    private fun getPrudenceDomains(): List<DomainItem> {
        return listOf(
            DomainItem("Select Branch", ""),
            DomainItem("Oakridge Upper Academy, Campus 1", "SOC001"),
            DomainItem("Oakridge Middle Academy, Campus 2", "SOC002"),
            DomainItem("Oakridge Upper Academy, Campus 3", "SOC003"),
            DomainItem("Oakridge Primary Academy, Campus 4", "SOC004"),
            DomainItem("Oakridge Primary Academy, Campus 5", "SOC005"),
            DomainItem("Oakridge Academy, Campus 6", "SOC006"),
            DomainItem("Oakridge Academy, Campus 7", "SOC007"),
            DomainItem("Oakridge Nursery, Campus 8", "SOC008"))
    }

    /**
     * Built with listOf, so it is read-only; most other lists use mutableListOf but are still
     * exposed as List.
     */
    private fun getLittleOneDomains(): List<DomainItem> {
        return listOf(
            DomainItem("Select Branch", ""),
            DomainItem("BRIGHT SPROUTS ACADEMY, CAMPUS A", "LOKK"),
            DomainItem("BRIGHT SPROUTS ACADEMY, CAMPUS B", "LOVG")
        )
    }

    /**
     * Codes mix place-like words and short upper-case codes; each is passed on exactly as written.
     */
    private fun getJaipuriaDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Select Branch", ""),
            DomainItem("Campus North", "vasundhara"),
            DomainItem("Campus South", "Kanpur"),
            DomainItem("Campus East", "Lucknow"),
            DomainItem("Campus West", "SAJSN"),
            DomainItem("Campus Central", "SAJSRB"),
        )
    }


    private fun getRawalDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Select Branch", ""),
            DomainItem("CEDAR EARLY LEARNING CENTRE", "RBSK"),
            DomainItem("CEDAR GLOBAL ACADEMY", "RIS"),
            DomainItem("CEDAR COMMUNITY ACADEMY", "RPS"),
            DomainItem("CEDAR MISSION ACADEMY", "RCS"),
        )
    }

    /**
     * A single branch and no placeholder, so index 0 is a real branch.
     */
    private fun getSTAngleRohiniDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Willow Academy, Campus 1", "STAR")
        )
    }

    private fun getSTAngleGurugramDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Willow Academy, Campus 2", "STAG")
        )
    }

    private fun getBnpsDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Birch Academy", "bnps")
        )
    }

    private fun getHesDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Hazel Academy", "hes")
        )
    }

    /**
     * This is the list getDomains returns: one item with code "tihs".
     */
    private fun getIndianHeritageAgraDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Elmwood Academy", "tihs")
        )
    }

    private fun getSurmountGorakhpurDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Summit Ridge Academy", "SMIS")
        )
    }

    /**
     * 8 campuses plus the placeholder give 9 entries, the longest list here.
     */
    private fun getXestEConnectDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Select Branch", ""),
            DomainItem("Pinecrest Academy, Campus 1", "STXSUL"),
            DomainItem("Pinecrest Academy, Campus 2", "STXSIT"),
            DomainItem("Pinecrest Academy, Campus 3", "STXGZR"),
            DomainItem("Pinecrest Upper Academy, Campus 4", "STXLALB"),
            DomainItem("Pinecrest Upper Academy, Campus 5", "STXHAZ"),
            DomainItem("Pinecrest Upper Academy, Campus 6", "XESTG"),
            DomainItem("Pinecrest Upper Academy, Campus 7", "XESTS"),
            DomainItem("Pinecrest Upper Academy, Campus 8", "XESTJ")
        )
    }

    private fun getAdarshDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Aspen Academy", "adarsh")
        )
    }

    /**
     * The placeholder label reads "Select Wing" rather than "Select Branch", and the second real
     * code is a host name rather than a short code.
     */
    private fun getGdGoenkaRohtakDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Select Wing", ""),
            DomainItem("Rowan Academy Primary Section", "gdgisj"),
            DomainItem("Rowan Academy Upper Section", "gdgoenkarohtak.com")
        )
    }

    private fun getHansrajDilshadGardenDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Laurel Academy, Campus 1", "hrssss")

        )
    }

    /**
     * The single code here is a web host string, not a short code.
     */
    private fun getKpsDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Poplar Academy", "www.khaitanpublicschool.com")

        )
    }

    private fun getDpwsDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Juniper Academy", "dpws")
        )
    }

    /**
     * Same one-entry shape as the other Spruce campuses, with different codes.
     */
    private fun getdpsAmritsarDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Spruce Academy, Campus 1", "DPSASR")
        )
    }

    private fun getHansrajKrishanNagarDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Laurel Academy, Campus 2", "www.hansrajkn.com")
        )
    }

    /**
     * Second Spruce campus, one entry with an upper-case code.
     */
    private fun getDpsFerozpurPorals(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Spruce Academy, Campus 2", "DPSFZR")
        )
    }

    private fun getSTAngelGlobalDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Willow Worldwide Academy", "STAGBS")
        )
    }

    private fun getKiiTDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Magnolia Academy", "KIITIS")
        )
    }

    private fun getRamanLalShorawalaDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Sycamore Academy", "RSPSMTR")
        )
    }

    private fun getRainbowPublicSchoolDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Alder Academy", "RPSR")
        )
    }

    /**
     * Third Spruce campus, also a single entry.
     */
    private fun getDpsSiddhartViharDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Spruce Academy, Campus 3", "DPSSV")
        )
    }

    private fun getBlsWorldSchoolDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Beech Academy", "BLS")
        )
    }


    /**
     * Separate from the Rohtak list, with no placeholder because it holds one branch.
     */
    private fun getGdGoenkaGlobalDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Rowan Worldwide Academy", "GDGISN")
        )
    }

    /**
     * Single-branch list, so there is no placeholder entry to skip.
     */
    private fun getMantoraDomains(): List<DomainItem> {
        return mutableListOf(
            DomainItem("Hawthorn Academy", "MPS")
        )
    }
}
