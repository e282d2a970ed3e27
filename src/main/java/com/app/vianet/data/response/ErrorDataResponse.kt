package com.app.vianet.data.response

import rb.c_2

import app.ui2.ApiResponse

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ErrorDataResponse(
    @c_2("errorMessage")
    var errorMessage:String=""
):ApiResponse()
