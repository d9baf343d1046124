/*
 * Holds a participant's id and eleven collections of annotations and treatment regimens, each
 * filled on demand from the application service by an HQL query keyed on that id. Every collection
 * getter follows the same path: it tests its own field, builds the query text from getId(),
 * fetches the service from ApplicationServiceProvider, and stores the returned list back in the
 * field so later calls read it without querying. The collections share no state beyond the id,
 * which must be set before a getter needs to load. The setters only replace a field, and equals
 * and hashCode use the id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Participant with its annotation collections. Each collection getter reloads
 * the collection through the application service when it is unset or still a
 * Hibernate PersistentSet.
 */
public class Participant implements Serializable {
	/**
	 * Every domain class uses this same serialVersionUID value.
	 */
	private static final long serialVersionUID = 1234567890L;

	/**
	 * Every query string below reads this value, and so do equals and hashCode; while it is null,
	 * a lazy load builds a query ending in parent.id=null and the object equals nothing.
	 */
	public Long id;

	/**
	 * @return id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            id to set
	 */
	public void setId(Long id) {
		// Changing the id also changes equals and hashCode, so an object already held in a
		// hash-based collection will no longer be found there under its new hash.
		this.id = id;
	}

	/**
	 * Starts as an empty HashSet, whose class name java.util.HashSet gives
	 * indexOf("PersistentSet") == -1, so a newly constructed participant returns this empty set
	 * without any query; a load happens only after the field is set to null or to an object whose
	 * class name contains PersistentSet past its first character.
	 */
	private Collection RadRXAnnotationCollection = new HashSet();

	/**
	 * Callers get the field's reference itself, so changes to the returned collection change this
	 * participant's state; the reload below runs again on every call for as long as the condition
	 * holds.
	 */
	public Collection getRadRXAnnotationCollection() {
		// A packaged class name such as a.b.PersistentSet puts the match at index 4, which is
		// positive and triggers the reload, while java.util.HashSet gives -1 and the field is
		// returned untouched.
		if (this.RadRXAnnotationCollection == null
				|| this.RadRXAnnotationCollection.getClass().getName().indexOf(
						"PersistentSet") > 0) {
			try {
				// Quotes the id only if it is a String; id is a Long here, so id 42 gives the bare
				// text 42 and a null id gives the text null. Class.forName can throw a checked
				// exception, which the catch below absorbs.
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				// With id 42 the query text reads select parent.RadRXAnnotationCollection from
				// lorvalia.Participant as parent where parent.id=42.
				String hql = "select parent.RadRXAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				// The second argument gives the class name of the returned elements; the service
				// is looked up again on every load rather than kept in a field.
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.RadRXAnnotation");
				// Replaces the field with the query list, so later calls return it without
				// querying unless its class name contains PersistentSet; a null list is stored
				// too, which makes the next call query again.
				this.RadRXAnnotationCollection = resultList;
			} catch (Exception ex) {
				// On any failure the field keeps its prior value, null or the PersistentSet, and
				// that value is returned; the error is only logged, so callers cannot tell a
				// failed load from a real result.
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getRadRXAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return RadRXAnnotationCollection;
	}

	/**
	 * Stores the reference as given, with no copy; passing null makes the next get run the query,
	 * while passing a HashSet or an ArrayList stops any loading.
	 */
	public void setRadRXAnnotationCollection(
			Collection RadRXAnnotationCollection) {
		this.RadRXAnnotationCollection = RadRXAnnotationCollection;
	}

	private Collection DistantRecurrenceHealthExaminationAnnotationCollection = new HashSet();

	public Collection getDistantRecurrenceHealthExaminationAnnotationCollection() {
		// The class-name test is repeated per field, so each collection loads on its own; loading
		// this one leaves the other ten untouched.
		if (this.DistantRecurrenceHealthExaminationAnnotationCollection == null
				|| this.DistantRecurrenceHealthExaminationAnnotationCollection
						.getClass().getName().indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				// The property name inside this text is not checked at compile time; a name the
				// query cannot resolve surfaces only as an exception logged by the catch below.
				String hql = "select parent.DistantRecurrenceHealthExaminationAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService
						.query(
								hqlCriteria,
								"lorvalia.DistantRecurrenceHealthExaminationAnnotation");
				this.DistantRecurrenceHealthExaminationAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getDistantRecurrenceHealthExaminationAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return DistantRecurrenceHealthExaminationAnnotationCollection;
	}

	public void setDistantRecurrenceHealthExaminationAnnotationCollection(
			Collection DistantRecurrenceHealthExaminationAnnotationCollection) {
		this.DistantRecurrenceHealthExaminationAnnotationCollection = DistantRecurrenceHealthExaminationAnnotationCollection;
	}

	private Collection AlcoholHealthAnnotationCollection = new HashSet();

	public Collection getAlcoholHealthAnnotationCollection() {
		if (this.AlcoholHealthAnnotationCollection == null
				|| this.AlcoholHealthAnnotationCollection.getClass().getName()
						.indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.AlcoholHealthAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				// The element class string differs in each getter; adding another collection in
				// this style needs both the HQL property name and this class name changed.
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.AlcoholHealthAnnotation");
				this.AlcoholHealthAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getAlcoholHealthAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return AlcoholHealthAnnotationCollection;
	}

	public void setAlcoholHealthAnnotationCollection(
			Collection AlcoholHealthAnnotationCollection) {
		this.AlcoholHealthAnnotationCollection = AlcoholHealthAnnotationCollection;
	}

	private Collection ChemoRXAnnotationCollection = new HashSet();

	public Collection getChemoRXAnnotationCollection() {
		if (this.ChemoRXAnnotationCollection == null
				|| this.ChemoRXAnnotationCollection.getClass().getName()
						.indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.ChemoRXAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.ChemoRXAnnotation");
				// As with every getter here, a failed query leaves the field as it was, so a
				// PersistentSet left in place causes another attempt on the next call.
				this.ChemoRXAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getChemoRXAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return ChemoRXAnnotationCollection;
	}

	public void setChemoRXAnnotationCollection(
			Collection ChemoRXAnnotationCollection) {
		this.ChemoRXAnnotationCollection = ChemoRXAnnotationCollection;
	}

	private Collection SmokingHealthAnnotationCollection = new HashSet();

	public Collection getSmokingHealthAnnotationCollection() {
		if (this.SmokingHealthAnnotationCollection == null
				|| this.SmokingHealthAnnotationCollection.getClass().getName()
						.indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.SmokingHealthAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.SmokingHealthAnnotation");
				this.SmokingHealthAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getSmokingHealthAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return SmokingHealthAnnotationCollection;
	}

	public void setSmokingHealthAnnotationCollection(
			Collection SmokingHealthAnnotationCollection) {
		this.SmokingHealthAnnotationCollection = SmokingHealthAnnotationCollection;
	}

	private Collection TreatmentRegimenCollection = new HashSet();

	public Collection getTreatmentRegimenCollection() {
		if (this.TreatmentRegimenCollection == null
				|| this.TreatmentRegimenCollection.getClass().getName()
						.indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.TreatmentRegimenCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.TreatmentRegimen");
				// Whatever list the service returns is stored as is, with no copy into a Set, so
				// after a load the field's class is the service's list class rather than HashSet.
				this.TreatmentRegimenCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getTreatmentRegimenCollection throws exception ... ...",
								ex);
			}
		}
		return TreatmentRegimenCollection;
	}

	public void setTreatmentRegimenCollection(
			Collection TreatmentRegimenCollection) {
		this.TreatmentRegimenCollection = TreatmentRegimenCollection;
	}

	private Collection NoEvidentDiseaseHealthAnnotationCollection = new HashSet();

	public Collection getNoEvidentDiseaseHealthAnnotationCollection() {
		if (this.NoEvidentDiseaseHealthAnnotationCollection == null
				|| this.NoEvidentDiseaseHealthAnnotationCollection.getClass()
						.getName().indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.NoEvidentDiseaseHealthAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService
						.query(
								hqlCriteria,
								"lorvalia.NoEvidentDiseaseHealthAnnotation");
				this.NoEvidentDiseaseHealthAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getNoEvidentDiseaseHealthAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return NoEvidentDiseaseHealthAnnotationCollection;
	}

	public void setNoEvidentDiseaseHealthAnnotationCollection(
			Collection NoEvidentDiseaseHealthAnnotationCollection) {
		this.NoEvidentDiseaseHealthAnnotationCollection = NoEvidentDiseaseHealthAnnotationCollection;
	}

	private Collection NewDiagnosisHealthAnnotationCollection = new HashSet();

	public Collection getNewDiagnosisHealthAnnotationCollection() {
		if (this.NewDiagnosisHealthAnnotationCollection == null
				|| this.NewDiagnosisHealthAnnotationCollection.getClass()
						.getName().indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.NewDiagnosisHealthAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				// Only the field's value, not a separate flag, records that loading happened, so a
				// null result here leads to the full query being repeated on the next call.
				List resultList = applicationService
						.query(
								hqlCriteria,
								"lorvalia.NewDiagnosisHealthAnnotation");
				this.NewDiagnosisHealthAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getNewDiagnosisHealthAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return NewDiagnosisHealthAnnotationCollection;
	}

	public void setNewDiagnosisHealthAnnotationCollection(
			Collection NewDiagnosisHealthAnnotationCollection) {
		this.NewDiagnosisHealthAnnotationCollection = NewDiagnosisHealthAnnotationCollection;
	}

	private Collection LabAnnotationCollection = new HashSet();

	public Collection getLabAnnotationCollection() {
		if (this.LabAnnotationCollection == null
				|| this.LabAnnotationCollection.getClass().getName().indexOf(
						"PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.LabAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.LabAnnotation");
				this.LabAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getLabAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return LabAnnotationCollection;
	}

	/**
	 * Accepts the collection without checks; this same reference is what
	 * getLabAnnotationCollection later returns.
	 */
	public void setLabAnnotationCollection(Collection LabAnnotationCollection) {
		this.LabAnnotationCollection = LabAnnotationCollection;
	}

	private Collection LocalRecurrenceHealthExaminationAnnotationCollection = new HashSet();

	public Collection getLocalRecurrenceHealthExaminationAnnotationCollection() {
		if (this.LocalRecurrenceHealthExaminationAnnotationCollection == null
				|| this.LocalRecurrenceHealthExaminationAnnotationCollection
						.getClass().getName().indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.LocalRecurrenceHealthExaminationAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService
						.query(
								hqlCriteria,
								"lorvalia.LocalRecurrenceHealthExaminationAnnotation");
				this.LocalRecurrenceHealthExaminationAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getLocalRecurrenceHealthExaminationAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return LocalRecurrenceHealthExaminationAnnotationCollection;
	}

	public void setLocalRecurrenceHealthExaminationAnnotationCollection(
			Collection LocalRecurrenceHealthExaminationAnnotationCollection) {
		this.LocalRecurrenceHealthExaminationAnnotationCollection = LocalRecurrenceHealthExaminationAnnotationCollection;
	}

	private Collection FamilyHistoryAnnotationCollection = new HashSet();

	public Collection getFamilyHistoryAnnotationCollection() {
		// Like the other getters, this reads the id through getId(), so the id must be in place
		// before this runs, or the query ends in parent.id=null.
		if (this.FamilyHistoryAnnotationCollection == null
				|| this.FamilyHistoryAnnotationCollection.getClass().getName()
						.indexOf("PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				String hql = "select parent.FamilyHistoryAnnotationCollection from lorvalia.Participant as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.FamilyHistoryAnnotation");
				this.FamilyHistoryAnnotationCollection = resultList;
			} catch (Exception ex) {
				Logger log = Logger.getLogger(Participant.class.getName());
				log
						.error(
								"Participant:getFamilyHistoryAnnotationCollection throws exception ... ...",
								ex);
			}
		}
		return FamilyHistoryAnnotationCollection;
	}

	public void setFamilyHistoryAnnotationCollection(
			Collection FamilyHistoryAnnotationCollection) {
		this.FamilyHistoryAnnotationCollection = FamilyHistoryAnnotationCollection;
	}

	/**
	 * Two participants are equal only when this id is non-null and equals the other's id; with a
	 * null id the result is false for every argument, including this object itself.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean eq = false;
		if (obj instanceof Participant) {
			Participant c = (Participant) obj;
			Long thisId = this.getId();
			if (thisId != null && thisId.equals(c.getId())) {
				eq = true;
			}
		}
		return eq;
	}

	/**
	 * Returns 0 for a null id and the id's Long.hashCode otherwise, so id 42 gives 42; objects
	 * that equals matches share a non-null id and therefore share a hash.
	 */
	@Override
	public int hashCode() {
		int h = 0;
		if (this.getId() != null) {
			h += this.getId().hashCode();
		}
		return h;
	}
}
