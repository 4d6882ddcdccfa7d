package com.ixnonor.plantidentify.util

/**
 * Declares no members, so it carries no state or behavior.
 */
class SecureUtil
