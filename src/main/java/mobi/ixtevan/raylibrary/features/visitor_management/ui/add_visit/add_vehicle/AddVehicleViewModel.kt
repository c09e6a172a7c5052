package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * View model of the form for a visitor's vehicle (make, model, color, year, plate).
 */
class AddVehicleViewModel : BaseViewModel()
