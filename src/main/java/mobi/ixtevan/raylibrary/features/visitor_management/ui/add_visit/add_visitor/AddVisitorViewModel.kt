package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * View model of the form for a visitor (name, contact, nationality, ID).
 */
class AddVisitorViewModel : BaseViewModel()
