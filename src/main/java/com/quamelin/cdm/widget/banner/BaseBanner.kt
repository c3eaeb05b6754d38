/*
 * Banner items supply the URL of the image their page shows.
 */
package com.quamelin.cdm.widget.banner

interface BaseBanner{
    fun imageUrl():String
}
