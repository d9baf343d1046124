/*
 * Adds nothing to Chemotherapy; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.Chemotherapy;

public class ChemotherapyImpl extends Chemotherapy {
}
