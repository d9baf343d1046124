package lorvalia;

import java.io.Serializable;

/**
 * Radiation therapy, identified by its id.
 */
public class RadiationTherapy implements Serializable {
	private static final long serialVersionUID = 1234567890L;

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
		this.id = id;
	}

	@Override
	public boolean equals(Object obj) {
		boolean eq = false;
		// Equality rests on the id alone; a null id matches nothing, itself included.
		if (obj instanceof RadiationTherapy) {
			RadiationTherapy c = (RadiationTherapy) obj;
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
