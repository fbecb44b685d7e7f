package de.melteza.webprotection.protection.service

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import de.melteza.webprotection.R

/**
 * Shown over the browser when WebProtectionService found a phishing page (extras "URL" and
 * "PACKAGE_ORIGIN"). Blocking leaves the browser for the home screen; continuing returns to the
 * page.
 */
class InterruptionDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interruption)
        setTitle(R.string.blocking_page)

        findViewById<TextView>(R.id.tv_url).text = intent.getStringExtra("URL")
        findViewById<Button>(R.id.btn_block).setOnClickListener { blockPage() }
        findViewById<Button>(R.id.btn_continue).setOnClickListener { finish() }

        // Back must not lead to the page, so it blocks as well.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                blockPage()
            }
        })
    }

    private fun blockPage() {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(home)
        finish()
    }
}
