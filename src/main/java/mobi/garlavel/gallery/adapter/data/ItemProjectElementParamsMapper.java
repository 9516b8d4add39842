/*
 * Stores an extra element item as its element type and smile flags only. On restore it builds a
 * new item with the same id and asks the repository for the element.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

/**
 * Saves an extra element item by its element type and restores it with the element the
 * repository keeps for that type.
 */
public class ItemProjectElementParamsMapper {

	private final ExtraElementsRepository repository;

	@Inject
	public ItemProjectElementParamsMapper(ExtraElementsRepository repository) {
		this.repository = repository;
	}

	public void toEntity(@NonNull GalleryAdapterExtraElementItem item, @NonNull GalleryAdapterItemEntity entity) {
		// Only the type is written here, so fromEntity can restore the element only while the
		// repository still holds one for that type.
		entity.setExtraElementType(item.getExtraElementType());
		entity.setSmiled(item.isSmiled());
		entity.setUnsmiled(item.isUnsmiled());
	}

	@NonNull
	public GalleryAdapterExtraElementItem fromEntity(@NonNull GalleryAdapterItemEntity entity) {
		GalleryAdapterExtraElementItem item = new GalleryAdapterExtraElementItem(entity.getId());
		// With no saved type, the item is restored without any element set.
		if (entity.getExtraElementType() != null) {
			item.setExtraElement(repository.query(entity.getExtraElementType()));
		}
		// A null flag reads as false.
		item.setSmiled(Boolean.TRUE.equals(entity.isSmiled()));
		item.setUnsmiled(Boolean.TRUE.equals(entity.isUnsmiled()));
		return item;
	}
}
