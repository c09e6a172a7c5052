package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * View model of the form for a new visit (purpose, category, dates, visitors and vehicles).
 */
class AddVisitViewModel : BaseViewModel()
