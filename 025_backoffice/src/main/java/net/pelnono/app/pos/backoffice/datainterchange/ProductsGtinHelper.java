package net.pelnono.app.pos.backoffice.datainterchange;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import net.pelnono.app.pos.common.entities.Mgtin;

import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.slf4j.Logger;

/**
 * Helper services for the classes Mgtin.
 * Provides some helpful functionality.
 * 
 */
@SuppressWarnings("all")
public class ProductsGtinHelper {

	/**
	 * Removes duplicate gtins from products.
	 * 
	 * 
	 * @param log , the log instance to use
	 * @param entitymanager , the entity manager to use
	 */
	public static final Boolean removeDuplicates(Logger log,EntityManager entitymanager) {
		
		log.info("clean up duplicates in MGtin ...");

		CriteriaBuilder cb = entitymanager.getCriteriaBuilder();
		CriteriaQuery<Mgtin> query = cb.createQuery(Mgtin.class);
		Root<Mgtin> beanRoot = query.from(Mgtin.class);
		// A second root over the same entity turns the query into a self join.
		Root<Mgtin> join = query.from(Mgtin.class);
		CriteriaQuery<Mgtin> select = query.select(beanRoot);
	
		Predicate gtinEqual = cb.equal(beanRoot.get("gtin"), join.get("gtin"));
		Predicate idDifferent = cb.not(cb.equal(beanRoot.get("id"), join.get("id")));
		// Only entries that share their gtin with a different id are returned. An entry appears
		// once per such partner, so three rows with one gtin yield six results.
		query.where(cb.and(gtinEqual, idDifferent));
		// ordering by id keeps rows of the same entry adjacent, so the first entry of each gtin is kept
		query.orderBy(cb.asc(beanRoot.get("gtin")), cb.asc(beanRoot.get("id")));
		TypedQuery<Mgtin> typedQuery = entitymanager.createQuery(select);
		List<Mgtin> items = typedQuery.getResultList();
		EntityTransaction transaction = entitymanager.getTransaction();
		// All removals run in one transaction, committed after the loop.
		transaction.begin();
		for (int i = 1; i < items.size(); i++) {
			Mgtin previtem = items.get(i - 1);
			Mgtin item = items.get(i);
			if (log.isInfoEnabled()) {
				log.info("remove entry with id {}", EntityUtils.getIdValue(item));
			}
			if (previtem.getGtin().equals(item.getGtin())) {
				// Equal ids mean a repeated result of the same entry, which is skipped. With ids
				// A<B<C on one gtin the results read A,A,B,B,C,C, and only B and C are removed.
				if (!previtem.getId().equals(item.getId())) {
					entitymanager.remove(item);
				}
			}
		}
		transaction.commit();
		if (items.size()>1) {
			log.info("cleaned up {} duplicates in MGtin.", items.size()-1);
		} else {
			log.info("no duplicates found in MGtin.");
		}
		return true;
	}
}
