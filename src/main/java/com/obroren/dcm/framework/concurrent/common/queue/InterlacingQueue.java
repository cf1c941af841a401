/*
 * Queues QueueElement items so that successive polls rotate across identifiers, while items that
 * share an identifier keep their arrival order. Items live in a linked binary tree of
 * QueueElementNode: a left chain links nodes of different identifiers, and a node's right chain
 * holds later items of its identifier, with last on a run's first node pointing at the run's tail.
 * Offer and add go through enqueue and addNode; poll, remove() and clear go through dequeue, which
 * promotes the head's left child and calls rebalance to hang the old head's run under the new
 * head, so that identifier moves behind the others. Iteration, toArray and toString walk the tree
 * in preorder (node, left subtree, right subtree), which need not match poll order. No method is
 * synchronized, and size and modCount are shared with the iterator.
 */
package com.obroren.dcm.framework.concurrent.common.queue;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * This class is as generic queue which holds the elements but for the same identifier queue element holds all element in a child's right node
 * and other different element are added to parent left node as binary tree
 */
public class InterlacingQueue<T extends QueueElement> implements Queue<T> {

	/**
	 * Root of the tree and the item poll returns next; it is null exactly when the queue is empty,
	 * which isEmpty relies on instead of size.
	 */
	private QueueElementNode head;
	private int size = 0;
	/**
	 * Bumped by enqueue, dequeue and remove(Object); an iterator captures it when created and
	 * next() throws ConcurrentModificationException once it differs.
	 */
	private int modCount = 0;


	public InterlacingQueue(){
		head = null;
	}

	/**
	 * to print all queue elements in iteration order
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		Iterator<T> iter = iterator();
		while(iter.hasNext()){
			T queueElement = iter.next();
			builder.append(queueElement);
			builder.append(",");
		}
		builder.append("]");
		return builder.toString();
	}

	public QueueElementNode getHead() {
		return head;
	}

	private void enqueue(T item){
		if(head == null){
			head = new QueueElementNode(item);
		}else{
			addNode(head, new QueueElementNode(item));
		}
		size++;
		modCount++;
	}


	/**
	 * Example: with head A1, left B1 and right A2, a new A is appended at A1's tail, a new B is
	 * found down the left chain and appended to B1's run, and a new C becomes the left child of
	 * the last left-chain node. When parent.right holds another identifier (a shape that rebalance
	 * leaves), that node's left chain is searched for a matching run first.
	 */
	private void addNode(QueueElementNode parent, QueueElementNode child){
		if(parent.getIdentifier().equals(child.getIdentifier())){
			if(parent.right == null){
				parent.addToRight(child);
			} else if(parent.right.getIdentifier().equals(child.getIdentifier())){
				parent.addToRight(child);
			}else{
				addNode(parent.right, child);
			}
		}else{
			boolean isAdded = false;
			if(parent.right != null && !parent.right.getIdentifier().equals(parent.getIdentifier())){
				isAdded = addNodeIfSameIdentifier(parent.right, child);
			}
			if(!isAdded){
				if(parent.left == null){
					parent.setLeft(child);
				}else{
					addNode(parent.left, child);
				}
			}
		}
	}

	/**
	 * Walks only the left chain starting at parent and appends child to the first run whose
	 * identifier matches; false means the chain ended without a match, so the caller falls back to
	 * the main left chain.
	 */
	private boolean addNodeIfSameIdentifier(QueueElementNode parent, QueueElementNode child) {
		boolean added = false;
		if(parent != null){
			if(parent.getIdentifier().equals(child.getIdentifier())){
				parent.addToRight(child);
				added = true;
			}else{
				added = addNodeIfSameIdentifier(parent.left, child);
			}
		}
		return added;
	}

	/**
	 * 
	 * @return
	 * dequeue the queue head element
	 */
	private T dequeue(){
		// size and modCount change only when an item was actually taken, so polling an empty queue
		// leaves both untouched.
		T ret = dequeueInner();
		if(ret != null){
			size--;
			modCount++;
		}
		return ret;
	}

	private T dequeueInner(){
		QueueElementNode dequeuedRoot = head;
		T ret = null;
		if(head != null){
			ret = dequeuedRoot.element;
			// Promoting the left child brings the next identifier to the front; rebalance then
			// reattaches the old head's run behind it.
			if(head.left != null){
				head = head.left;
				head.parent = null;
				rebalance(dequeuedRoot);
			}else if(head.right != null){
				head = head.right;
				head.parent = null;
				if(head.getIdentifier().equals(dequeuedRoot.getIdentifier()) && head != dequeuedRoot.last){
					head.setLast(dequeuedRoot.last);
				}
			}else{
				head = null;	
			}
			sanitizeNode(dequeuedRoot);
		}
		return ret;
	}

	/**
	 * Reattaches the right subtree of the removed root under the new head.
	 * 
	 * @param removedRoot
	 */
	private void rebalance(QueueElementNode removedRoot){
		// Example: head A1 with left B1 (right B2) and right A2. Once B1 is head, B2 moves onto
		// A2's left chain and A2 becomes B1's right child, so later polls return B1, A2, B2,
		// alternating identifiers.
		if(removedRoot.right != null){
			QueueElementNode right = removedRoot.right;
			if(head.right != null){
				right.addToLeft(head.right);
				// The displaced run's new first node takes over the tail pointer unless it is the
				// tail itself, so appends to that identifier still reach its end.
				if(head.last != head.right){
					head.right.last = head.last;
				}
			}
			if(right.getIdentifier().equals(removedRoot.getIdentifier()) && right != removedRoot.last){
				right.setLast(removedRoot.last);
			}
			// The old root is being discarded; sanitizeNode in dequeueInner clears its remaining
			// links.
			removedRoot.setLast(null);
			head.setRight(right);
		}
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public boolean isEmpty() {
		return (head == null);
	}

	@Override
	public boolean contains(Object o) {
		QueueElementNode node = getQueueElementNode(head, o);
		return (node != null);
	}

	@Override
	public Iterator<T> iterator() {
		return new Iter();
	}

	private final class Iter implements Iterator<T>{
		private int expectedModCount = modCount;
		private QueueElementNode nextElem = head;
		private QueueElementNode lastReturned = null;

		@Override
		public boolean hasNext() {
			return (nextElem != null);
		}

		@Override
		public T next() {
			if(expectedModCount == modCount){
				if(nextElem != null){
					T ret = nextElem.element;
					lastReturned = nextElem;
					nextElem = getNext(nextElem);
					return ret;
				}else{
					throw new NoSuchElementException();
				}
			}else{
				throw new ConcurrentModificationException();
			}
		}

		/**
		 * Preorder successor: left child, else right child, else climb parent links to the nearest
		 * ancestor whose right subtree is still unvisited, so no stack is kept.
		 */
		private QueueElementNode getNext(QueueElementNode node){
			QueueElementNode successor = node.left;
			if(successor == null){
				successor = node.right;
			}
			if(successor == null){
				QueueElementNode p = node.parent; 
				QueueElementNode child = node;
				// Coming up out of a right subtree means that ancestor is fully visited, so the
				// climb continues.
				while(p != null && p.right == child){
					child = p;
					p = p.parent;
				}
				if(p != null){
					if(p.right != null){
						successor = p.right;
					}else{
						while(p != null && p.right == null){
							child = p;
							p = p.parent;
						}
						if(p != null && p.right != child){
							successor = p.right;
						}else{
							successor = null;
						}
					}
				}else{
					successor = null;
				}
			}
			return successor;
		}

		@Override
		public void remove() {
			// Allowed once per next(); lastReturned is reset to null at the end.
			if(lastReturned == null){
				throw new java.lang.IllegalStateException();
			}
			QueueElementNode p = lastReturned.parent;
			if(p != null){
				if(p.left == lastReturned){
					// The promoted right child takes over the left link and tail pointer; it now
					// precedes the old left subtree in preorder, so nextElem is moved to it.
					if(lastReturned.right != null){
						p.left = lastReturned.right;
						nextElem = lastReturned.right;
						lastReturned.right.parent = p;
						lastReturned.right.setLast(lastReturned.last);
						lastReturned.right.setLeft(lastReturned.left);
					}else if(lastReturned.left != null){
						p.setLeft(lastReturned.left);
						lastReturned.left.setParent(p);
					}else{
						p.left = null;	
					}
				}else if(p.right == lastReturned){
					if(lastReturned.right != null){
						p.setRight(lastReturned.right);
						nextElem = lastReturned.right;
						lastReturned.right.setParent(p);
						lastReturned.right.setLeft(lastReturned.left);
						lastReturned.right.setLast(lastReturned.last);
					}else if(lastReturned.left != null){
						p.setRight(lastReturned.left);
						lastReturned.left.setParent(p);
					}else{
						// Removing a run's tail: the climb stops at the run's first node, the
						// topmost ancestor with the same identifier, whose tail pointer then moves
						// to the removed node's parent.
						p.right = null;
						QueueElementNode child = lastReturned;
						while(p != null && p.getIdentifier().equals(child.getIdentifier())){
							child = p;
							p = p.parent;
						}
						child.setLast(lastReturned.parent);
					}
				}
			}else{
				// A root removal goes through dequeueInner to reposition head; size is decremented
				// below rather than through dequeue.
				dequeueInner();
			}
			size--;
			sanitizeNode(lastReturned);
			lastReturned = null;
		}
	}

	@Override
	public Object[] toArray() {
		Object[] array = new Object[size];
		traverseAndAddElement(array,head,0);
		return array;
	}

	/**
	 * Preorder fill returning the next free index; toArray sizes its array from size, so the node
	 * count and size must match.
	 */
	private int traverseAndAddElement(Object[] array, QueueElementNode parent,
			int indx) {
		if(parent == null){
			return indx;
		}
		array[indx] = parent.element;
		indx++;
		indx = traverseAndAddElement(array, parent.left, indx);
		indx = traverseAndAddElement(array, parent.right, indx);
		return indx;
	}

	@Override
	public <E> E[] toArray(E[] a) {
		// When a is longer than size, slots after the last element keep their previous contents.
		if(a.length >= size){
			traverseAndAddElement(a,head,0);
			return a;
		}else{
			return (E[])Arrays.copyOf(toArray(), size, a.getClass());
		}
	}

	@Override
	public boolean remove(Object o) {
		QueueElementNode node = getQueueElementNode(head, o);
		if(node != null){
			// Removing the head reuses the poll path, so head promotion and rebalancing are the
			// same as for poll.
			if(node == head){
				dequeue();
			}else{
				// Same splice as the iterator's remove: the right child takes the node's place
				// with its left link and tail pointer, else the left child moves up.
				if(node.right != null){
					node.right.setParent(node.parent);
					node.right.setLeft(node.left);
					node.right.setLast(node.last);
					if(node.parent.left == node){
						node.parent.setLeft(node.right);
					}else{
						node.parent.setRight(node.right);
					}
				}else if(node.left != null){
					node.left.parent = node.parent;
					if(node.parent.left == node){
						node.parent.setLeft(node.left);
					}else{
						node.parent.setRight(node.left);
					}
				}else{
					/*
					 * node has no child node 
					 */
					if(node.parent.left == node){
						node.parent.left = null;
					}else{
						// Same tail repair as the iterator's remove: the run's first node gets the
						// removed tail's parent as its new tail.
						node.parent.right = null;
						QueueElementNode parent = node.parent;
						QueueElementNode child = node;
						while(parent != null && parent.getIdentifier().equals(child.getIdentifier())){
							child = parent;
							parent = parent.parent;
						}
						child.setLast(node.parent);
					}
				}
				size--;
				modCount++;
			}
			sanitizeNode(node);
		}
		return (node != null);
	}

	/**
	 * Preorder search returning the first node whose element equals o; stored elements are never
	 * null because offer rejects null.
	 */
	private QueueElementNode getQueueElementNode(QueueElementNode parent, Object o){
		if(parent == null){
			return null;
		}else{
			if(parent.element.equals(o)){
				return parent;
			}
			QueueElementNode node = getQueueElementNode(parent.left, o);
			if(node != null){
				return node;
			}
			node = getQueueElementNode(parent.right, o);
			return node;
		}
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		boolean contains = true;
		for (Object object : c) {
			// Stops at the first missing element; an empty collection yields true.
			contains = contains(object);
			if(!contains){
				break;
			}
		}
		return contains;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		// A null collection returns false instead of throwing; any other collection, even empty,
		// returns true.
		if(c != null){
			for (T queueElement : c) {
				add(queueElement);
			}
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		boolean removed = false;
		for (Object object : c) {
			if(remove(object)){
				removed = true;
			}
		}
		return removed;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		boolean modified = false;
		Iterator<T> it = iterator();
		while (it.hasNext()) {
			if (!c.contains(it.next())) {
				it.remove();
				modified = true;
			}
		}
		return modified;
	}

	@Override
	public void clear() {
		// Polling until empty updates size and modCount the same way dequeue does.
		while(!isEmpty()){
			poll();
		}
	}

	private void sanitizeNode(QueueElementNode node){
		node.parent = null;
		node.left = null;
		node.right = null;
		node.last = null;
	}

	@Override
	public boolean add(T e) {
		return offer(e);
	}

	@Override
	public boolean offer(T e) {
		// Null is refused because insertion reads each element's identifier.
		if( e == null){
			throw new NullPointerException();
		}
		enqueue(e);
		return true;
	}

	@Override
	public T remove() {
		T x = poll();
		if (x != null)
			return x;
		else
			throw new NoSuchElementException();
	}

	@Override
	public T poll() {
		return dequeue();
	}

	@Override
	public T element() {
		if(head != null){
			return head.element;
		}else{
			throw new NoSuchElementException("Queue is empty");
		}
	}

	@Override
	public T peek() {
		if(head != null){
			return head.element;
		}else{
			return null;
		}
	}


	/**
	 * Links are parent, left (a different identifier), right (the next item of the same
	 * identifier, or a run reattached by rebalance) and last, used on a run's first node as its
	 * tail.
	 */
	public final class QueueElementNode{

		private T element;
		private QueueElementNode parent;
		private QueueElementNode left;
		private QueueElementNode right;
		private QueueElementNode last;

		public QueueElementNode(T elem){
			this.element = elem;
		}

		public String getIdentifier(){
			return element.getIdentifier();
		}

		public void setLeft(QueueElementNode left) {
			this.left = left;
			if(this.left != null){
				this.left.parent = this;
			}
		}

		/**
		 * Appends at the end of this node's left chain and refuses a node with this node's
		 * identifier.
		 */
		public void addToLeft(QueueElementNode node){
			if(!node.getIdentifier().equals(this.getIdentifier())){
				if(left != null){
					left.addToLeft(node);
				}else{
					left = node;
					left.parent = this;
				}
			}else{
				throw new IllegalArgumentException("Cannot add item with same identifier to left");
			}
		}

		public void setRight(QueueElementNode right) {
			this.right = right;
			if(this.right != null){
				this.right.parent = this;
			}
		}

		/**
		 * The first append sets both right and last; later ones link onto last in one step, so
		 * last must be current whenever right is set.
		 */
		public void addToRight(QueueElementNode node){
			if(node.getIdentifier().equals(this.getIdentifier())){
				if(right == null){
					right = node;
					last = node;
					this.right.parent = this;
				}else{
					last.setRight(node);
					last = node;
				}
			}else{
				throw new IllegalArgumentException("Cannot add item with different identifier to right");
			}
		}

		public void setLast(QueueElementNode last) {
			this.last = last;
		}

		public T getElement() {
			return element;
		}

		public void setElement(T element) {
			this.element = element;
		}

		public QueueElementNode getParent() {
			return parent;
		}

		public void setParent(QueueElementNode parent) {
			this.parent = parent;
		}

		public QueueElementNode getLeft() {
			return left;
		}

		public QueueElementNode getRight() {
			return right;
		}

		public QueueElementNode getLast() {
			return last;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("QueueElement [element=");
			builder.append(element);
			builder.append("]");
			return builder.toString();
		}
	}

}
