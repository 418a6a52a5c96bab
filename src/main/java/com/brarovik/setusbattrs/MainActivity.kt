/*
 * Reads two system properties at launch to set a toggle, a checkbox and a spinner, and writes them
 * back when the set button is clicked. onCreate binds the views in initUI before initView reads
 * them, because the lateinit fields would throw if read first. All property access goes through
 * getOrSetUsb, which calls android.os.SystemProperties by reflection and turns every outcome into
 * a string. The mode property is only written while the checkbox is checked, and the toast appears
 * only when every attempted write returned without an exception.
 */
package com.brarovik.setusbattrs

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private lateinit var checkBox: CheckBox
    private lateinit var spinner: Spinner
    private lateinit var openOrClose: ToggleButton
    private lateinit var line: View
    private val USB_OPEN = "persist.wp.usbchannel"
    private val USB_MODE = "persist.wp.usb.connection.mode"
    private val actionGet = "get"
    private val actionSet = "set"
    private val usbOpen = "1"//usb端口打开
    private var usbState = "0"//usb端口关闭
    private val mode_master = "master"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initUI()
        initView()
    }

    private fun initUI() {
        checkBox = findViewById<CheckBox>(R.id.checkbox)
        spinner = findViewById<Spinner>(R.id.spinner)
        openOrClose = findViewById<ToggleButton>(R.id.openOrClose)
        line = findViewById<View>(R.id.line)
    }

    private fun initView() {
        //初始化显示端的开关
        val isOpen = getOrSetUsb(USB_OPEN, actionGet, "")
        // The get passes an empty default, so an unset property reads as "" and the toggle starts
        // checked only when the value is exactly "1".
        openOrClose.isChecked = isOpen == usbOpen
        //初始化usb传输模式的下拉框
        val mode = getOrSetUsb(USB_MODE, actionGet, "")
        // An empty mode, "NULL" or "null" leaves the checkbox unchecked and the spinner and
        // divider at their layout visibility.
        if (!TextUtils.isEmpty(mode) && mode != "NULL" && mode != "null") {
            spinner.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            checkBox.isChecked = true
            // Only the exact string "master" selects index 0, and any other accepted value selects
            // index 1.
            if (mode != mode_master) {
                spinner.setSelection(1)
            } else {
                spinner.setSelection(0)//设置为master
            }
        }

        checkBox.setOnCheckedChangeListener { _, isChecked -> //如果选中，显示下拉框
            if (isChecked) {
                spinner.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
            } else {
                spinner.visibility = View.GONE
                line.visibility = View.GONE
            }
        }
        //监听开关渲染切换
        openOrClose.setOnCheckedChangeListener { _, isChecked -> usbState = if (isChecked) usbOpen else "0" }
        //监听usb设置点击事件，直接生效
        findViewById<Button>(R.id.init).setOnClickListener {
            // The value is taken from the toggle at click time, so the value written matches what
            // is on screen.
            usbState = if (openOrClose.isChecked) usbOpen else "0"
            //调用设置usb端口的方法
            var written = getOrSetUsb(USB_OPEN, actionSet, usbState).isNotEmpty()
            if (checkBox.isChecked) {
                //调用设置usb传输模式的方法
                written = getOrSetUsb(USB_MODE, actionSet, spinner.selectedItem.toString()).isNotEmpty() && written

            }
            if (written) Toast.makeText(this,resources.getString(R.string.set_hint),Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * 利用反射设置或者获取系统属性，通过action区分：
     *
     * @param propertyName 属性名
     * @param action       行为：set/get
     * @param value        值
     * @return 返回值：get返回获取到的值，出错时返回空串
     */
    private fun getOrSetUsb(propertyName: String, action: String, value: String): String {
        var result: Any? = null
        try {
            // 获取SystemProperties类
            val systemProperties = Class.forName("android.os.SystemProperties")
            Log.i("systemProperties", systemProperties.toString())
            // 设置参数类型
            val method = systemProperties.getMethod(action, String::class.java, String::class.java)
            // 进行方法的反射调用
            result = method.invoke(systemProperties, propertyName, value)
            Log.i("getOrSetUsb", "propertyName = $propertyName,value = $value")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any reflection failure becomes an empty string, which initView reads as "closed" and
            // "no mode", and the set button as a failed write.
            result = ""
        }
        // A set call returns nothing, so result stays null and the template yields the non-empty
        // text "null", which counts as success. A get yields the property text.
        return "$result"
    }

}
