/*
 * Suspend function types for sending one reaction or Landolt test item; any lambda with matching
 * parameter types and an OperationResult<Unit> result fits.
 */
package com.ralrenex.android.domain

typealias SendReaction = suspend (
    exactStartTime: String,
    exactSuccessTime: String,
    pictureType: Picture.Type,
    randomPicturesOrder: List<Picture.Type>,
    currentItemCount: Int,
) -> OperationResult<Unit>

typealias SendLandoltC = suspend (
    exactStartTime: String,
    radius: Int,
    split: Int,
    exactSuccessTime: String,
    currentItemCount: Int
) -> OperationResult<Unit>
