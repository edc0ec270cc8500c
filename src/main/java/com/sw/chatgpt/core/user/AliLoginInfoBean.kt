/*
 * Plain mutable holder for the Alipay user-info reply that UserCenterService.getAlipayInfo
 * returns, with the fields nested one level down under alipayUserInfo. Every property is a
 * nullable var with a default, so the object can be built empty and filled field by field, and any
 * key missing from the reply stays null. Most fields are typed Any?, so they take whatever value
 * shape arrives without a type mismatch. Only the String-typed fields can be read as text
 * directly; callers must check or cast the others themselves.
 */
package com.sw.chatgpt.core.user

class AliLoginInfoBean {
    /**
     * Null until filled, so readers must null-check it before reaching any user field.
     */
    var alipayUserInfo: AlipayUserInfo? = null

    class AlipayUserInfo {
        /**
         * Defaults to false, so a reply that omits this flag reads as unsuccessful rather than as
         * null.
         */
        var isSuccess = false
        /**
         * Typed as the nested ParamsDTO, which has no properties, so whatever arrives here carries
         * no readable content through this class.
         */
        var params: ParamsDTO? = null
        var body: String? = null
        /**
         * Any? rather than String: a caller needs a cast or toString() to use the value, and
         * toString() on null yields the text "null".
         */
        var mobile: Any? = null
        var code: String? = null
        var nickName: String? = null
        var errorCode: String? = null
        var city: Any? = null
        var userId: String? = null
        var degree: Any? = null
        var msg: String? = null
        var subCode: Any? = null
        var subMsg: Any? = null
        var email: Any? = null
        var gender: Any? = null
        var openId: Any? = null
        var memberGrade: Any? = null
        var avatar: String? = null
        var organizationCode: Any? = null
        var taobaoId: Any? = null
        var address: Any? = null
        var age: Any? = null
        var area: Any? = null
        var businessScope: Any? = null
        var certNo: Any? = null
        var certType: Any? = null
        var collegeName: Any? = null
        var countryCode: Any? = null
        var deliverAddresses: Any? = null
        var displayName: Any? = null
        var enrollmentTime: Any? = null
        var entLicenseAddress: Any? = null
        var entLicenseArea: Any? = null
        var entLicenseCity: Any? = null
        var entLicenseProvince: Any? = null
        var firmAgentPersonCertExpiryDate: Any? = null
        var firmAgentPersonCertNo: Any? = null
        var firmAgentPersonCertType: Any? = null
        var firmAgentPersonName: Any? = null
        var firmLegalPersonCertExpiryDate: Any? = null
        var firmLegalPersonCertNo: Any? = null
        var firmLegalPersonCertType: Any? = null
        var firmLegalPersonName: Any? = null
        var firmLegalPersonPictures: Any? = null
        var firmPictures: Any? = null
        var firmType: Any? = null
        var graduationTime: Any? = null
        var identityCardAddress: Any? = null
        var identityCardArea: Any? = null
        var identityCardCity: Any? = null
        var identityCardProvince: Any? = null
        var instOrCorp: Any? = null
        var isAdult: Any? = null
        var isBalanceFrozen: Any? = null
        var isBlocked: Any? = null
        var isCertified: Any? = null
        var isStudentCertified: Any? = null
        var licenseExpiryDate: Any? = null
        var licenseNo: Any? = null
        var personBirthday: Any? = null
        var personBirthdayWithoutYear: Any? = null
        var personCertExpiryDate: Any? = null
        var personCertIssueDate: Any? = null
        var personPictures: Any? = null
        var phone: Any? = null
        var profession: Any? = null
        var province: Any? = null
        var userName: Any? = null
        var userNation: Any? = null
        var userStatus: Any? = null
        var userType: Any? = null
        var zip: Any? = null

        /**
         * Has no members, so an instance holds no data.
         */
        class ParamsDTO
    }
}
