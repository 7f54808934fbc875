package com.landetia;

import com.dravera.taizhou.model.ModelEmploee;

/**
 * The signed-in user's (or a looked-up user's) profile, as core/user/editInfo returns it and as
 * it is kept in the prefs key "mModelUsreInfo".
 */
public class ModelUsreInfo {

	public ModelEmploee.RowsBean model;
}
