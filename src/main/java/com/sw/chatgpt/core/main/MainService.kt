/*
 * Declares an empty service interface in the main screen's package.
 */
package com.sw.chatgpt.core.main

interface MainService {

}
