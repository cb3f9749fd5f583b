/*
 * Holds a thumbnail image string, a package name and a display name.
 */
package com.example.appcenter.retrofit.model

data class Data(
    var thumb_image: String,
    var package_name: String,
    var name: String
)
