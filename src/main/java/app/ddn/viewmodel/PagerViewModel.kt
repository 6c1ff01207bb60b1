package app.ddn.viewmodel

import androidx.databinding.BaseObservable

/** The view observable of a list page (the most paid organisations); the page binds no field of it. */
class PagerViewModel : BaseObservable()
