// Stand-in for the jdrodi helper library's network check.
package com.example.jdrodi.d

import android.content.Context
import android.net.ConnectivityManager

object g {
    @JvmStatic
    fun a(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
