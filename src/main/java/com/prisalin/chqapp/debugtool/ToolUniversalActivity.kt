/*
 * Hosts any debug tool fragment. The start methods put the fragment class name and a title into
 * the intent, and on creation the activity sets up its top bar and places an instance of that
 * class in fl_container. A missing or empty class name, or any failure while creating the
 * fragment, finishes the activity.
 */
package com.prisalin.chqapp.debugtool

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.prisalin.chqapp.BaseActivity
import com.prisalin.chqapp.R
import com.prisalin.chqapp.utils.UIUtils

/**
 * 调试工具内各子页面容器
 */
class ToolUniversalActivity : BaseActivity() {

    override fun initActionBar() {
        super.initActionBar()
        setActionBar(R.layout.common_top_bar)
        setTopBarColor(UIUtils.getColor(R.color.common_white))
        var titleName:String? = intent.getStringExtra(TITLE_NAME)
        if(titleName.isNullOrEmpty()) {
            titleName = "调试工具"
        }
        setTopTitleAndLeft(titleName)
        setTopLeftText("关闭")
        findViewById<View>(R.id.iv_right_img)?.visibility = View.GONE
    }

    override fun init() {
        super.init()
        setContentView(R.layout.empty_container)
        createAndAddFragment()
    }

    private fun createAndAddFragment() {
        val fragmentClass: String? = intent.getStringExtra(FRAGMENT_CLASS_NAME)
        if (fragmentClass.isNullOrEmpty()) {
            finish()
            return
        }

        try {
            // forName plus newInstance calls the public no-argument constructor. A wrong name, a
            // class that is not a Fragment, or a constructor that throws all land in the catch.
            val fragmentInstance: Fragment = Class.forName(fragmentClass).newInstance() as Fragment
            // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
            // already been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragmentInstance)
                .commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish()
        }

    }

    companion object {

        const val TYPE_ENTRANCE = "Entrance"

        private const val FRAGMENT_CLASS_NAME = "fragment_class_name"

        private const val TITLE_NAME = "title_name"

        fun start(activity: Activity, toolType: String, titleName: String?) {
            val intent = Intent(activity, ToolUniversalActivity::class.java)
            // Both branches put the same class name, so every toolType value opens
            // ToolEntranceFragment.
            if (toolType == TYPE_ENTRANCE) intent.putExtra(FRAGMENT_CLASS_NAME, ToolEntranceFragment::class.java.name)
            else intent.putExtra(FRAGMENT_CLASS_NAME, ToolEntranceFragment::class.java.name)
            intent.putExtra(TITLE_NAME, titleName)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, fragmentClass: Class<*>, titleName: String?) {
            val intent = Intent(activity, ToolUniversalActivity::class.java)
            intent.putExtra(FRAGMENT_CLASS_NAME, fragmentClass.name)
            intent.putExtra(TITLE_NAME, titleName)
            activity.startActivity(intent)
        }
    }
}
