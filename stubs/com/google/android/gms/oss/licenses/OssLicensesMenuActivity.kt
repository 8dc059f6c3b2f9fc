// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): a plain screen
// under the library's class name that names the licences list as not included in this build.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open-source licences"
        // Shows only fixed text, while the library's activity lists the app's bundled licences.
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "Open-source licences: the licences list is not included in this build."
        })
    }
}
