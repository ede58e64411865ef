/*
 * Presenter type whose constructor takes an InvoicesContract.View without storing it.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

class InvoicesPresenterKt(view: InvoicesContract.View) {

}
