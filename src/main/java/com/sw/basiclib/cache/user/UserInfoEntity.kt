/*
 * User profile that SpUser saves and loads as one JSON string; every property has a default, so a
 * fresh instance means no saved user.
 */
package com.sw.basiclib.cache.user

class UserInfoEntity(var wxId : String = "",
                     var name : String = "",
                     var imgUrl : String = "",
                     var appId : String = "",
                     var type : Int = 0,
                     var wordCount : Int = 0,
                     var status : Int = 0,
                     var outDate : String = "",
                     var countLimit : Int = 0,
                     var userId : Long = 0)
