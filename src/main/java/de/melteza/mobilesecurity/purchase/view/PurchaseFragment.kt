/*
 * Declares a purchase fragment that adds nothing to the base Fragment.
 */
package de.melteza.mobilesecurity.purchase.view

import androidx.fragment.app.Fragment

class PurchaseFragment() : Fragment()
