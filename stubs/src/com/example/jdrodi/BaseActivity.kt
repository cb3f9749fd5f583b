// Stand-in for the jdrodi helper library's BaseActivity.
package com.example.jdrodi

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mContext: Activity
    var mLastClickTime: Long = 0
    var mClickInterval: Long = 1500

    abstract fun getActivity(): Activity
    abstract fun initViews()
    abstract fun initActions()
    abstract fun initAds()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = getActivity()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initViews()
        initActions()
        initAds()
        initData()
    }
}
