/*
 * Pure transforms returning new circle lists in which every circle with an id up to the given one
 * becomes visited.
 */
package com.ralrenex.android.domain.entity

fun Iterable<LandoltCircle>.check(id: Int): List<LandoltCircle> {
    return map {
        if (it.id == id) {
            // Only the matching circle flips isChecked, so two calls with the same id leave it
            // unchecked.
            it.copy(isVisited = (it.isVisited || it.id <= id), isChecked = !it.isChecked)
        } else {
            it.copy(isVisited = (it.isVisited || it.id <= id))
        }
    }
}

fun Iterable<LandoltCircle>.strainAfter(id: Int): List<LandoltCircle> {
    val list = mutableListOf<LandoltCircle>()

    this.forEach {
        if (it.id == id) {
            list.add(it.copy(isVisited = true))
            // Inserts a strain circle right after the match, with id scaled by 10000 (7 becomes
            // 70000).
            list.add(LandoltCircle(
                    id = it.id * 10000,
                    isVisited = true,
                    shape = LandoltShape.LANDOLT_13,
                    isChecked = false,
                    isCorrect = false,
                    isStrain = true
            ))
        } else {
            list.add(it.copy(isVisited = (it.isVisited || it.id <= id)))
        }
    }

    return list
}
