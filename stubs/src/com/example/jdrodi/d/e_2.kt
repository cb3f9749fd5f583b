// Stand-in for the jdrodi helper library's two-button dialog listener (a = negative, b = positive).
package com.example.jdrodi.d

interface e_2 {
    fun a() {}
    fun b()
}
