/*
 * Lists the four units a repeat cycle can be counted in.
 */
package com.ixnonor.plantidentify.models.enums

enum class RepeatCycle {
    MONTH,WEEKS,DAYS,YEARS
}
