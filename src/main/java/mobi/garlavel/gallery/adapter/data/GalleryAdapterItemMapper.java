/*
 * Converts gallery adapter items to and from rows of the saved gallery state. The forward map
 * always copies the item's id and type, then the fields of whichever subtype the item matches. The
 * reverse map switches on the stored type string to rebuild the matching subtype. Extra element
 * items go through ItemProjectElementParamsMapper in both directions. A missing or unmatched type
 * string restores to null.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

/**
 * Turns gallery adapter items into rows for the saved gallery state and back. Items keep their
 * ids, so a restored gallery finds its pages' saved states again.
 */
@FragmentScope
public class GalleryAdapterItemMapper {

	private final ItemProjectElementParamsMapper mapper;

	@Inject
	public GalleryAdapterItemMapper(ItemProjectElementParamsMapper mapper) {
		this.mapper = mapper;
	}

	@NonNull
	public GalleryAdapterItemEntity map(@NonNull GalleryAdapterItem item) {
		// An item that matches none of the branches below keeps only this id and the type set
		// next.
		GalleryAdapterItemEntity entity = new GalleryAdapterItemEntity(item.id);
		entity.setType(item.type);
		if (item instanceof GalleryAdapterContentItem) {
			entity.setContentId(((GalleryAdapterContentItem) item).contentId);
		} else if (item instanceof GalleryAdapterAdItem) {
			GalleryAdapterAdItem adItem = (GalleryAdapterAdItem) item;
			// On the way back this value is restored through setAdPosition, and only when it is
			// non-null.
			entity.setAdPosition(adItem.getAdRecyclerPosition());
			entity.setSmiled(adItem.isSmiled());
			entity.setUnsmiled(adItem.isUnsmiled());
		} else if (item instanceof GalleryAdapterExtraItem) {
			GalleryAdapterExtraItem extraItem = (GalleryAdapterExtraItem) item;
			entity.setExtraType(extraItem.getExtraType());
			entity.setFeaturedShowedAt(extraItem.getFeaturedShowedAt());
			entity.setSmiled(extraItem.isSmiled());
			entity.setUnsmiled(extraItem.isUnsmiled());
		} else if (item instanceof GalleryAdapterExtraElementItem) {
			mapper.toEntity((GalleryAdapterExtraElementItem) item, entity);
		} else if (item instanceof GalleryAdapterReportItem) {
			GalleryAdapterReportItem reportItem = (GalleryAdapterReportItem) item;
			entity.setReport(reportItem.getReport());
			ReportItemType reportItemType = reportItem.getReportItemType();
			// The enum is saved by its name so that the reverse map can rebuild it with valueOf.
			entity.setReportType(reportItemType == null ? null : reportItemType.name());
		}
		return entity;
	}

	/**
	 * Null for a row of an unknown type.
	 */
	@Nullable
	public GalleryAdapterItem map(@NonNull GalleryAdapterItemEntity entity) {
		String type = entity.getType();
		// A row saved without a type cannot be matched to any subtype.
		if (type == null) {
			return null;
		}
		switch (type) {
			case "TYPE_CONTENT": {
				GalleryAdapterContentItem item = new GalleryAdapterContentItem(entity.getId());
				item.contentId = entity.getContentId();
				return item;
			}
			case "TYPE_AD": {
				GalleryAdapterAdItem item = new GalleryAdapterAdItem(entity.getId());
				// A null position is left unset, so the new item keeps its constructor default.
				if (entity.getAdPosition() != null) {
					item.setAdPosition(entity.getAdPosition());
				}
				// Boolean.TRUE.equals reads a null flag as false instead of failing on unboxing.
				item.setSmiled(Boolean.TRUE.equals(entity.isSmiled()));
				item.setUnsmiled(Boolean.TRUE.equals(entity.isUnsmiled()));
				return item;
			}
			case "TYPE_EXTRA": {
				GalleryAdapterExtraItem item = new GalleryAdapterExtraItem(entity.getId());
				item.setExtraType(entity.getExtraType());
				if (entity.getFeaturedShowedAt() != null) {
					item.setFeaturedShowedAt(entity.getFeaturedShowedAt());
				}
				item.setSmiled(Boolean.TRUE.equals(entity.isSmiled()));
				item.setUnsmiled(Boolean.TRUE.equals(entity.isUnsmiled()));
				return item;
			}
			case "TYPE_EXTRA_ELEMENT":
				// The element itself is fetched again by its saved type, not read from the row.
				return mapper.fromEntity(entity);
			case "TYPE_REPORT": {
				GalleryAdapterReportItem item = new GalleryAdapterReportItem(entity.getId());
				item.setReportWithType(entity.getReport(),
						entity.getReportType() == null ? null : ReportItemType.valueOf(entity.getReportType()));
				return item;
			}
			case "TYPE_ONBOARDING_ASK_REVIEW":
				return new GalleryAdapterItemOnboardingAskReview(entity.getId());
			case "TYPE_INTERSTITIAL_BUTTON":
				return new GalleryAdapterItemInterstitialOnButton(entity.getId());
			default:
				return null;
		}
	}
}
