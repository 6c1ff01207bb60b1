/*
 * Fixed tables that translate between server codes and the literals shown to users, one subclass
 * per question, each exposed as a shared static instance. The base class looks up either way by
 * linear scan, and the subclasses map their enums to table rows by position, so the order of each
 * constructor's list is part of the contract with getPair, getEnum and getReasonForCode.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public abstract class CodeLiterals
{
	/**
	 * One code and literal pair; Gson fills it from the CODE and LITERAL keys, and the copy
	 * constructor puts both strings into a new pair.
	 */
	public static class KeyValue
	{
		@SerializedName("CODE")
		public String code;
		@SerializedName("LITERAL")
		public String literal;

		public KeyValue(KeyValue x)
		{
			this.code = x.code;
			this.literal = x.literal;
		}

		public KeyValue(String code, String literal)
		{
			this.code = code;
			this.literal = literal;
		}

	}

	/**
	 * Created once when the class loads; callers share these instances rather than building their
	 * own tables.
	 */
	public static final StudentType STUDENT_TYPE = new StudentType();
	public static final ChangeType CHANGE_TYPE = new ChangeType();
	public static final ChangeReason CHANGE_REASON = new ChangeReason();
	public static final MedicalSituation MEDICAL_SITUATION = new MedicalSituation();
	public static final NewStudyLoad NEW_STUDY_LOAD = new NewStudyLoad();

	public final List<KeyValue> literals;

	private CodeLiterals(List<CodeLiterals.KeyValue> literals)
	{
		this.literals = literals;
	}

	/**
	 * Returns the code of the first entry whose literal matches exactly, or null when none does;
	 * in ChangeReason "Medical condition" appears twice, so this returns MEDI and never CMED.
	 */
	public String getCode(String literal)
	{
		for (KeyValue kv : literals)
		{
			if (kv.literal.equals(literal))
			{
				return kv.code;
			}
		}
		return null;
	}

	/**
	 * Reverse of getCode: the first entry with an exactly equal code wins, and null comes back if
	 * none matches.
	 */
	public String getLiteral(String code)
	{
		for (KeyValue kv : literals)
		{
			if (kv.code.equals(code))
			{
				return kv.literal;
			}
		}
		return null;
	}

	public static class StudentType extends CodeLiterals
	{
		private StudentType()
		{
			super(Arrays.asList(
				new KeyValue("FTS", "Full-time student"),
				new KeyValue("C25", "Concessional full-time")));
		}

	}

	public static class ChangeType extends CodeLiterals
	{
		private ChangeType()
		{
			super(Arrays.asList(
				new KeyValue("CHG", "Change in study load"),
				new KeyValue("CEA", "Cease study")));
		}

		/**
		 * Only CHG and CEA map to a type; any other code, null included, throws
		 * IllegalStateException.
		 */
		public CourseUpdate.Type getEnum(String code)
		{
			if (literals.get(0).code.equals(code))
			{
				return CourseUpdate.Type.UPDATE_STUDY;
			}
			else if (literals.get(1).code.equals(code))
			{
				return CourseUpdate.Type.CEASE_STUDY;
			}
			else
			{
				throw new IllegalStateException("failed to map code " + code);
			}
		}

		public CodeLiterals.KeyValue getPair(CourseUpdate.Type type)
		{
			switch (type)
			{
				case UPDATE_STUDY:
				{
					return this.literals.get(0);
				}
				case CEASE_STUDY:
				{
					return this.literals.get(1);
				}
			}
			// this should never be thrown
			throw new IllegalStateException("failed to map update type");
		}
	}

	public static class ChangeReason extends CodeLiterals
	{
		public ChangeReason()
		{
			super(Arrays.asList(
				new KeyValue("NSFT", "No longer wish to study full time"),
				new KeyValue("MEDI", "Medical condition"),
				new KeyValue("ACAD", "Academic requirements"),
				new KeyValue("CEND", "End of course"),
				new KeyValue("CNWS", "No longer wish to study"),
				new KeyValue("CMED", "Medical condition")));
		}

		/**
		 * A null reason gives null rather than an error; each Reason picks the row at its fixed
		 * index in the table above.
		 */
		public CodeLiterals.KeyValue getPair(CourseUpdate.Reason reason)
		{
			if (reason == null)
			{
				return null;
			}
			switch (reason)
			{
				case SELF_UPDATE:
				{
					return this.literals.get(0);
				}
				case MEDICAL_UPDATE:
				{
					return this.literals.get(1);
				}
				case ACADEMIC_REQUIREMENT:
				{
					return this.literals.get(2);
				}
				case END_OF_COURSE:
				{
					return this.literals.get(3);
				}
				case SELF_CEASE:
				{
					return this.literals.get(4);
				}
				case MEDICAL_CEASE:
				{
					return this.literals.get(5);
				}
				default:
				{
					// this should never be thrown
					throw new IllegalStateException("failed to map reason");
				}
			}
		}

		/**
		 * Finds the position of the code in the table and maps that position to the Reason that
		 * getPair uses for it, so CMED at index 5 gives MEDICAL_CEASE; an unknown code throws.
		 */
		public CourseUpdate.Reason getReasonForCode(String code)
		{

			for (int i = 0; i < literals.size(); i++)
			{
				KeyValue kv = literals.get(i);
				if (kv.code.equals(code))
				{
					switch (i)
					{
						case 0:
						{
							return CourseUpdate.Reason.SELF_UPDATE;
						}
						case 1:
						{
							return CourseUpdate.Reason.MEDICAL_UPDATE;
						}
						case 2:
						{
							return CourseUpdate.Reason.ACADEMIC_REQUIREMENT;
						}
						case 3:
						{
							return CourseUpdate.Reason.END_OF_COURSE;
						}
						case 4:
						{
							return CourseUpdate.Reason.SELF_CEASE;
						}
						case 5:
						{
							return CourseUpdate.Reason.MEDICAL_CEASE;
						}
					}
				}
			}
			// this should never be thrown
			throw new IllegalStateException("failed to map code " + code);

		}
	}

	public static class MedicalSituation extends CodeLiterals
	{
		public MedicalSituation()
		{
			super(Arrays.asList(
				new KeyValue("PHY", "I have a substantial physical disability"),
				new KeyValue("PSY", "I have a substantial psychiatric disability"),
				new KeyValue("INT", "I have a substantial intellectual disability")));
		}

		public CodeLiterals.KeyValue getPair(CourseUpdate.Disability disability)
		{
			if (disability == null)
			{
				return null;
			}
			switch (disability)
			{
				case PHYSICAL:
				{
					return this.literals.get(0);
				}
				case PSYCHIATRIC:
				{
					return this.literals.get(1);
				}
				case INTELLECTUAL:
				{
					return this.literals.get(2);
				}
				default:
				{
					// this should never be thrown
					throw new IllegalStateException("failed to map disability");
				}
			}
		}
	}

	public static class NewStudyLoad extends CodeLiterals
	{
		public NewStudyLoad()
		{
			super(Arrays.asList(
				new KeyValue("FTS", "Full-time (75-100%)"),
				new KeyValue("O50", "Part-time (50-74%)"),
				new KeyValue("U50", "Part-time (25-49%)"),
				new KeyValue("U25", "Part-time (0-24%)")));

		}

		/**
		 * Returns the backing list itself; it comes from Arrays.asList, so adding or removing
		 * entries throws UnsupportedOperationException.
		 */
		public List<KeyValue> getLiterals()
		{
			return this.literals;
		}

		public CodeLiterals.KeyValue getPair(ParticipationStatus status)
		{
			if (status == null)
			{
				return null;
			}
			switch (status)
			{
				case FTS:
				{
					return this.literals.get(0);
				}
				case O50:
				{
					return this.literals.get(1);
				}
				case U50:
				{
					return this.literals.get(2);
				}
				case U25:
				{
					return this.literals.get(3);
				}
				default:
				{
					// this should never be thrown
					throw new IllegalStateException("failed to map new study load");
				}
			}
		}

		/**
		 * Each band maps to its top percentage, and the result is true only when newLoad is above
		 * that top. With O50 (top 74), a newLoad of 80 returns true and 60 returns false; an
		 * unmatched status gets -1, so any load of 0 or more returns true, and a null status
		 * throws when switched on.
		 */
		public boolean isDecreasing(int newLoad, ParticipationStatus currentStatus)
		{
			int currentUpperBound;
			switch (currentStatus)
			{
				case FTS:
					currentUpperBound = 100;
					break;
				case O50:
					currentUpperBound = 74;
					break;
				case U50:
					currentUpperBound = 49;
					break;
				case U25:
					currentUpperBound = 24;
					break;
				default:
					currentUpperBound = -1; // should not occur
					break;
			}

			return (currentUpperBound >= newLoad) ? false : true;
		}
	}

}
