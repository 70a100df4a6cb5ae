package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug

import app.prefs2.AppSettings
import integrity.IntegrityGuardA
import integrity.IntegrityGuardA as IntegrityGuardB
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.WindowUtils
import app.base.ThemedActivity
import app.dialogs.SettingsActionListener
import app.image.io.StringDecoder
import com.google.android.material.tabs.TabLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import app.settings.MenuFragment
import app.settings.SettingsFragment
import app.settings.SettingsFragment2
import app.settings.SettingsFragment3
import app.settings.TabPagerAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import java.util.Arrays

open class DebugActivity : ThemedActivity() {
    final override fun getLayoutId(): Int = 2131558433

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setup(this)

        // Compares a slice of the verification text with the expected value, either as a
        // random-length prefix or in full, and fails when they differ
        try {
            val text = IntegrityGuardA.getVerificationText(this).substring(782, 813)
            val actual = text.toByteArray(Charsets.UTF_8)
            val expected = "4aa8e6638a4d754a121ee74d62e4c01".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = IntegrityGuardA.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > last) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityGuardA.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityGuardA.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuardA.fail()
        }

        try {
            val text = IntegrityGuardB.getVerificationText(this).substring(763, 794)
            val actual = text.toByteArray(Charsets.UTF_8)
            val expected = "9f01030dfcdbd12d9304aa8e6638a4d".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = IntegrityGuardB.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > last) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityGuardB.fail()
                }
                return
            }
            if (!Arrays.equals(expected, actual)) {
                IntegrityGuardB.fail()
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuardB.fail()
        }
    }

    final override fun initData() {}

    final override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        findViewById<View>(R.id.iv_flag).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val builder = MaterialAlertDialogBuilder(this@DebugActivity)
                builder.setTitle(StringDecoder.decode("", ""))
                val settings = AppSettings.getInstance(this@DebugActivity)
                val flagNLabel = if (settings.flagN) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagGLabel = if (settings.flagG) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagBLabel = if (settings.flagB) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagCLabel = if (settings.flagC) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagDLabel = if (settings.flagD) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagUpperKLabel = if (settings.flagUpperK) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagBigNLabel = if (settings.flagBigN) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagOLabel = if (settings.flagO) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagLLabel = if (settings.flagL) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagMLabel = if (settings.flagM) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                val flagVLabel = if (settings.flagV) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                AppSettings.getInstance(this@DebugActivity)
                val fixedLabel = if (true) StringDecoder.decode("", "") else StringDecoder.decode("", "")

                val data = arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    fixedLabel,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    flagGLabel,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    flagNLabel,
                    flagBLabel,
                    flagCLabel,
                    flagDLabel,
                    flagUpperKLabel,
                    flagBigNLabel,
                    flagOLabel,
                    flagLLabel,
                    flagMLabel,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    flagVLabel,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                )
                val l = SettingsActionListener(
                    this@DebugActivity, data
                )
                builder.setItems(data, l)
                builder.show()
            }
        })

        findViewById<View>(R.id.iv_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AppSettings.getInstance(this@DebugActivity).flagK = false
                AppSettings.getInstance(this@DebugActivity).save(this@DebugActivity)
                Toast.makeText(this@DebugActivity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                finish()
            }
        })
        val fragmentAdapter = TabPagerAdapter(supportFragmentManager)
        val fragments = ArrayList<Fragment>()
        fragmentAdapter.fragments = fragments
        val titles = ArrayList<String>()
        fragmentAdapter.titles = titles
        val g = MenuFragment()
        val c = SettingsFragment()
        val ff = SettingsFragment3()
        fragments.add(SettingsFragment2())
        fragments.add(ff)
        fragments.add(g)
        fragments.add(c)
        titles.add(StringDecoder.decode("", ""))
        titles.add(StringDecoder.decode("", ""))
        titles.add(StringDecoder.decode("", ""))
        titles.add(StringDecoder.decode("", ""))
        val viewPager = findViewById<ViewPager>(R.id.vp)
        viewPager.adapter = fragmentAdapter
        val tabLayout = findViewById<TabLayout>(R.id.tl)
        tabLayout.setupWithViewPager(viewPager)
    }
}
