/*
 * Contract for read-write stored values: names, three logo strings, algorithms, an optional test
 * id, a registration flag and two tokens.
 */
package com.ralrenex.android.domain.tools

interface Settings {
    var firstName : String
    var lastName : String
    var logoRed : String
    var logoBlue : String
    var logoGreen : String
    var algorithms : String
    var currentTestId : String?
    var registeredForThisDevice: Boolean
    var pushToken : String
    var bearerToken : String
}
