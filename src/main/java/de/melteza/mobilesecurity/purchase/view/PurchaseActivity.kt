package de.melteza.mobilesecurity.purchase.view

import androidx.appcompat.app.AppCompatActivity

/**
 * This is the purchase view.
 */
class PurchaseActivity() : AppCompatActivity()
