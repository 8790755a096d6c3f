// Stand-in for the SizeReporter Vaadin add-on's browser part: reports the component's size whenever it changes.
window.com_ejt_vaadin_sizereporter_SizeReporter = function() {
	var self = this;
	var element = this.getElement(this.getParentId());
	var width = -1, height = -1;
	function report() {
		if (element.offsetWidth !== width || element.offsetHeight !== height) {
			width = element.offsetWidth;
			height = element.offsetHeight;
			self.sizeChanged(width, height);
		}
	}
	if (window.ResizeObserver) {
		// its first call comes with the size that the layout gave the component
		new ResizeObserver(report).observe(element);
	} else {
		window.addEventListener("resize", report);
		report();
	}
};
