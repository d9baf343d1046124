/*
 * Adds nothing to RadiationTherapy; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.RadiationTherapy;

public class RadiationTherapyImpl extends RadiationTherapy {
}
