/*
 * Inherits TreatmentOrder unchanged, including its lazy getters and id-based equality.
 */
package lorvalia.impl;

import lorvalia.TreatmentOrder;

public class TreatmentOrderImpl extends TreatmentOrder {
}
