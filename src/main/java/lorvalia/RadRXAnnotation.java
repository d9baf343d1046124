package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Radiation treatment annotation of a participant, linked to its participant
 * and treatment order.
 */
public class RadRXAnnotation extends TreatmentAnnotation implements
		Serializable {
	private static final long serialVersionUID = 1234567890L;

	/**
	 * This field hides TreatmentAnnotation.id. The getId and setId overrides make inherited code
	 * such as getDuration read this field, while the parent's public id stays unset unless written
	 * directly.
	 */
	public Long id;

	/**
	 * @return id
	 */
	@Override
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            id to set
	 */
	@Override
	public void setId(Long id) {
		this.id = id;
	}

	// association with target=Participant
	private Participant Participant;

	/**
	 * Loads the participant through the application service when it is unset
	 * or a proxy class (name containing '$').
	 */
	public Participant getParticipant() {
		// A '$' in the class name marks a runtime subclass such as a proxy, which is replaced by a
		// real query result.
		if (this.Participant == null
				|| this.Participant.getClass().getName().indexOf('$') > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.Participant from lorvalia.RadRXAnnotation as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.Participant");
				// Only the first row is kept. An empty or null result stores null, so every later
				// call queries again.
				if (resultList != null && resultList.size() > 0) {
					this.Participant = (Participant) resultList.get(0);
				} else {
					this.Participant = null;
				}
			} catch (Exception ex) {
				// On failure the old value, null or proxy, is kept and returned.
				Logger log = Logger.getLogger(RadRXAnnotation.class.getName());
				log.error(
						"RadRXAnnotation:getParticipant throws exception ... ...",
						ex);
			}
		}
		return Participant;
	}

	public void setParticipant(Participant Participant) {
		this.Participant = Participant;
	}

	// association with target=TreatmentOrder
	private TreatmentOrder treatmentOrder;

	/**
	 * Loads the treatment order through the application service when it is
	 * unset or a proxy class (name containing '$').
	 */
	public TreatmentOrder getTreatmentOrder() {
		// Same proxy and empty-result rules as getParticipant.
		if (this.treatmentOrder == null
				|| this.treatmentOrder.getClass().getName().indexOf('$') > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.treatmentOrder from lorvalia.RadRXAnnotation as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.TreatmentOrder");
				if (resultList != null && resultList.size() > 0) {
					this.treatmentOrder = (TreatmentOrder) resultList.get(0);
				} else {
					this.treatmentOrder = null;
				}
			} catch (Exception ex) {
				Logger log = Logger.getLogger(RadRXAnnotation.class.getName());
				log
						.error(
								"RadRXAnnotation:getTreatmentOrder throws exception ... ...",
								ex);
			}
		}
		return treatmentOrder;
	}

	public void setTreatmentOrder(TreatmentOrder treatmentOrder) {
		this.treatmentOrder = treatmentOrder;
	}

	@Override
	public boolean equals(Object obj) {
		boolean eq = false;
		// Accepts any TreatmentAnnotation with the same id, as TreatmentAnnotation.equals accepts
		// this object, so equality holds in both directions.
		if (obj instanceof TreatmentAnnotation) {
			TreatmentAnnotation c = (TreatmentAnnotation) obj;
			Long thisId = this.getId();
			if (thisId != null && thisId.equals(c.getId())) {
				eq = true;
			}
		}
		return eq;
	}

	@Override
	public int hashCode() {
		int h = 0;
		if (this.getId() != null) {
			h += this.getId().hashCode();
		}
		return h;
	}

}
