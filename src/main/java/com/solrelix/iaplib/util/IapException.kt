/*
 * An exception that carries a numeric billing error code along with its cause.
 */
package com.solrelix.iaplib.util

class IapException(
  val errorCode: Int,
  val e: Throwable
) : Exception(e) {

  /**
   * An error code of 3011 with an empty message gives "errorCode = 3011 errorMsg = ".
   */
  fun toLog(): String {
    return "errorCode = " + errorCode + " errorMsg = " + e.message
  }
}
